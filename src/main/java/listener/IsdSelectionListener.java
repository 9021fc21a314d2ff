package listener;

/**
 * What the ISD picker's list (locator/IsdsAdapter) holds to answer a pick; IsdItemClickListener reads the dialog
 * from the IsdCodeDialog.SelectionHandler the dialog installs.
 */
public interface IsdSelectionListener {
}
