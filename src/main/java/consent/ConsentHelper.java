/*
 * Shows a two-button dialog that asks whether ads may be personalised and passes the answer back.
 * Both buttons call the callback with the same params: the positive button passes true and the
 * negative button passes false. The params are stored before the dialog opens, so ads loaded in
 * the meantime use them even before the player answers.
 */
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import adsconfig.ConsentParams;
import launcher.ConsentFormCallback;

/** Asks for ads consent in a plain dialog that links the privacy page. */
public final class ConsentHelper {
    /** The params of the last request; the ads are requested with them. */
    public static ConsentParams lastParams;

    public static void requestConsent(Activity activity, String url, final ConsentParams params,
                                      final ConsentFormCallback callback) {
        lastParams = params;
        SpannableString message = new SpannableString(
                "We show ads to keep this game free. Privacy policy: " + url
                        + "\nMay the ads be personalised for you?");
        // Linkify makes the policy URL in the text into a clickable span. The span reacts to taps
        // only once the movement method is set below.
        Linkify.addLinks(message, Linkify.WEB_URLS);
        // The dialog is not cancelable, so back or a tap outside cannot dismiss it; the player has
        // to choose one of the buttons.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Ads consent")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Personalised ads", (d, which) -> callback.onConsent(params, true))
                .setNegativeButton("Non-personalised ads", (d, which) -> callback.onConsent(params, false))
                .show();
        ((TextView) dialog.findViewById(android.R.id.message))
                .setMovementMethod(LinkMovementMethod.getInstance());
    }
}
