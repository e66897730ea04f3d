package app.core;

/**
 * Stands in for the kotlin.collections multifile-facade part (CollectionsKt__...) that CollectionUtils
 * extends; the facade parts are not public, and it adds no members.
 */
public abstract class CollectionsBase {
}
