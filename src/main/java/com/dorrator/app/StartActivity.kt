/*
 * Hosts the login layout and, through openMain, starts MainActivity with this launch intent's data
 * URI and its mediaId and product_id extras, then finishes itself.
 */
package com.dorrator.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorrator.app.databinding.ActivityLoginBinding

class StartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLoginBinding.inflate(layoutInflater).root)
    }

    fun openMain() {
        // Extras absent from the launch intent are forwarded as -1.
        startActivity(Intent(this, MainActivity::class.java)
            .setData(intent.data)
            .putExtra("mediaId", intent.getLongExtra("mediaId", -1))
            .putExtra("product_id", intent.getLongExtra("product_id", -1)))
        finish()
    }
}
