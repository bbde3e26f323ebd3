/*
 * ActivityHost implements it and forwards each event to its presenter.
 */
package mobile.clean;

/**
 * Receives the events that ScanManager delivers.
 */
public interface ResultSink {

    void onEvent(PresenterEvent presenterEvent, EventExtra extra, Object obj);
}
