package mobile.clean;

/**
 * Extra data that may come with a PresenterEvent; ScanManager's events carry none.
 */
public class EventExtra {
}
