// Stand-in for the neumorphism widget library, which no registry here serves: a plain card (a
// FrameLayout) that inflates from XML.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    /**
     * Draws no neumorphic shadow, unlike the library.
     */
    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
