package photoeditor.collage.maker.Utils.GalleryUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.collage.maker.Utils.collage.MyAsyncTask;

/**
 * The picker's thumbnail task. cancelled marks a task whose result its view no longer wants.
 */
public abstract class GalleryAsyncTask extends MyAsyncTask<Object, Object, Object> {
    public final AtomicBoolean cancelled = new AtomicBoolean();
}
