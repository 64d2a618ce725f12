// Stand-in for the intent-animation library's CustomIntent (maes.tech.intentanim), which is not
// served here: plays the named screen transition with overridePendingTransition, using the slide
// animations in stubs/res/anim.
package maes.tech.intentanim;

import android.app.Activity;

public class CustomIntent {

    public static void customType(Activity activity, String animType) {
        // Other types play no transition here, unlike the library, which has more.
        switch (animType) {
            case "left-to-right":
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case "right-to-left":
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case "bottom-to-up":
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                break;
            case "up-to-bottom":
                activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
                break;
        }
    }
}
