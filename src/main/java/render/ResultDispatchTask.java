/*
 * Holds a listener and a finished SvgaVideoItem so the onComplete call can run later, on whatever
 * thread executes the task.
 */
package render;

public final class ResultDispatchTask implements Runnable
{
    public final SvgaLoader.SvgaListener listener;
    public final SvgaVideoItem videoItem;

    @Override
    public final void run() {
        SvgaLoader.SvgaListener listener = this.listener;
        // A null listener makes run do nothing.
        if (listener != null) {
            listener.onComplete(this.videoItem);
        }
    }

    public ResultDispatchTask(SvgaLoader.SvgaListener listener, SvgaVideoItem videoItem) {
        this.listener = listener;
        this.videoItem = videoItem;
    }
}
