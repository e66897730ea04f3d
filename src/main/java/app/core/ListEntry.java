package app.core;

/** A card of the keyboard's saved-texts panel, whose text a tap commits (ClickHandler kind 9). */
public interface ListEntry {
    /**
     * The text committed when the card is tapped.
     */
    String getText();
}
