/*
 * Inflates its layout into itself, stores a title, image and click listener through the setters,
 * and shows them only when init runs; later setter calls change nothing on screen until init is
 * called again.
 */
package mobile.clean;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.enyayamagishi.mobile.clean.R;

/**
 * A screen's header bar: a back image (R.id.bj) and a title.
 */
public class ScanProgressBar extends LinearLayout {

    private String title;
    private int backImage;
    private OnClickListener backImageOnClickListener;

    public ScanProgressBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.a9, this);
    }

    public void setTitle(String title, int backImage) {
        this.title = title;
        this.backImage = backImage;
    }

    public void setBackImageOnClickListener(OnClickListener listener) {
        this.backImageOnClickListener = listener;
    }

    /**
     * Shows what was set.
     */
    public void init() {
        ((TextView) findViewById(R.id.bk)).setText(title);
        ImageView back = findViewById(R.id.bj);
        back.setImageResource(backImage);
        // The listener receives the image view, whose id is R.id.bj, so a shared listener can tell
        // it apart by id as BatteryScanActivityHost does.
        back.setOnClickListener(backImageOnClickListener);
    }
}
