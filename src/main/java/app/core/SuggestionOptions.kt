package app.core

/** What SuggestionJob asks the engine for: words of [language], at most [limit]. */
class SuggestionOptions(val language: Language, val limit: Int)
