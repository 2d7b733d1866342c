// Stand-in for the neumorphism widget library, which no registry here serves: a plain button that
// inflates from XML.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NeumorphFloatingActionButton extends AppCompatButton {
    /**
     * Draws no neumorphic shadow, unlike the library.
     */
    public NeumorphFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
