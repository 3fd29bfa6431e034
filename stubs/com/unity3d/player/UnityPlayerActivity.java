// Stand-in for Unity's main activity, which the engine provides: a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
