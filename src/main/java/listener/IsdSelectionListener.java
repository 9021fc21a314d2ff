package listener;

/** What a country row tap is handed to (IsdCodeDialog.SelectionHandler). */
public interface IsdSelectionListener {
}
