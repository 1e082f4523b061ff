package com.dorrator.live.player.cast

import androidx.appcompat.app.AppCompatActivity

class ExpandedControlsActivity : AppCompatActivity()
