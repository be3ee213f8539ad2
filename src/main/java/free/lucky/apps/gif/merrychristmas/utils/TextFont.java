/*
 * A text view that switches to the Bridgnorth-Bold.ttf asset font when created with XML
 * attributes. Each constructor calls applyCustomFont after super. The code-only constructor passes
 * null, so a TextFont built in code keeps the default typeface.
 */
package free.lucky.apps.gif.merrychristmas.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import free.lucky.apps.gif.merrychristmas.R;

public class TextFont extends AppCompatTextView {
    public TextFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(attrs);
    }

    public TextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }


    public TextFont(Context context) {
        super(context);
        applyCustomFont(null);
    }


    /**
     * The font is loaded only when attrs is present. The styled array is obtained and then
     * recycled without any of its values being read.
     */
    private void applyCustomFont(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributeArray = getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.MyMainTextView);
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Bridgnorth-Bold.ttf"));
            attributeArray.recycle();
        }
    }
}
