/*
 * Shows a one-time dialog that loads its picture from an app asset, after checking and clearing
 * boolean flags in the app's shared preferences. The image is decoded from the asset stream into
 * an ImageView, placed full-width on a white RelativeLayout, and shown in an AlertDialog with one
 * neutral button.
 */
package android.support.v4.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class Cache {

	// Shows a dialog with an image taken from the assets
	public static void showFirstRunDialog(final Context context) {
		if (context.getSharedPreferences("", Context.MODE_PRIVATE)
				.getBoolean("", true)) {
			if (context.getSharedPreferences("", Context.MODE_PRIVATE)
					.getBoolean("", true)) {
				// commit() writes synchronously, so the flag is stored before the dialog appears.
				context.getSharedPreferences("", Context.MODE_PRIVATE).edit()
						.putBoolean("first", false).commit();
				RelativeLayout layout = new RelativeLayout(context);
				ImageView imageView = new ImageView(context);
				try (InputStream in = context.getAssets()
						.open("bin/Data/Resources/unity_extra/config2.dll")) {
					// If the asset cannot be opened, the stack trace is printed and the dialog
					// still shows with an empty image.
					imageView.setImageDrawable(Drawable.createFromStream(in, null));
				} catch (IOException e) {
					e.printStackTrace();
				}
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				imageView.setLayoutParams(layoutParams);
				layout.addView(imageView);
				layout.setBackgroundColor(Color.WHITE);
				AlertDialog dialog = new AlertDialog.Builder(context).create();
				dialog.setView(layout);
				// With cancelling off, back presses and outside taps do nothing, so the neutral
				// button is the only way out.
				dialog.setCancelable(false);
				dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// The click writes to a separate preferences file from the one
								// checked above, then shows a toast.
								context.getSharedPreferences("pou_kaluchka", Context.MODE_PRIVATE)
										.edit().putBoolean("nya", false).commit();
								Toast.makeText(context, "", Toast.LENGTH_LONG).show();
							}
						});
				dialog.show();
			}
		}
	}

}
