/*
 * Cast expanded controller screen, using the framework's controller activity as is.
 */
package com.dorrator.live.player.cast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

class ExpandedControlsActivity : ExpandedControllerActivity()
