package app.core;

/**
 * Stand-in for Material's package-private textfield.DropdownMenuEndIconDelegate, with only the
 * members PopupDismissListener uses.
 */
public class DropdownMenuEndIconDelegate {
  /**
   * The fields are public so that PopupDismissListener can read and write them directly.
   */
  public boolean dropdownPopupDirty;
  public long dropdownPopupActivatedAt;
  public boolean endIconChecked;

  /**
   * Only stores the flag and updates no view.
   */
  public void setEndIconChecked(boolean checked) {
    endIconChecked = checked;
  }
}
