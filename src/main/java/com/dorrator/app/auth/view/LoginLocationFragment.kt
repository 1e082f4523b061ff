/*
 * Lets the user pick one of four locations with checkable buttons, then opens the login screen
 * with the chosen code in its navigation arguments. Each button's listener stores its code in
 * location and calls setChecked to clear the other three. The programmaticClickChange flag is
 * raised around those clears so the cleared buttons' listeners skip their work. Unchecking the
 * selected button sets location back to null, so Next shows a toast instead of navigating. A
 * sign-up link opens a web view screen, and the background video's player is destroyed on pause.
 */
package com.dorrator.app.auth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.databinding.FragmentLoginLocationBinding

class LoginLocationFragment : Fragment() {
    private lateinit var binding: FragmentLoginLocationBinding
    private var location:String? = null
    /**
     * True only while setChecked is changing buttons, so listeners ignore events that did not come
     * from the user.
     */
    private var programmaticClickChange = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) : View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_location, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener {
            // location is null both before any choice and after the chosen button is unchecked.
            if (location == null)
                Toast.makeText(requireContext(), "Please select a location", Toast.LENGTH_SHORT).show()
            else{
                // Passes the code under the key "location", for example "ca" after the second
                // button was picked.
                val bundle = bundleOf("location" to location)

                findNavController().navigate(R.id.loginFragment, bundle)
            }


        }

        // Without this check, clearing this button from setChecked would set location to null
        // right after another button stored its code.
        binding.btnLoc1.setOnCheckedChangeListener { _, isChecked ->
            if (!programmaticClickChange) {
                if (!isChecked) {

                    this.location = null

                }else {

                    this.location = "us"
                    // Picking the first button while the third is on stores "us", then
                    // setChecked(1) clears the third without its listener running, so location
                    // stays "us".
                    setChecked(1)
                }
            }
        }


        binding.btnLoc2.setOnCheckedChangeListener { _, isChecked ->
            if (!programmaticClickChange) {
                if (!isChecked) {

                    this.location = null

                }else {

                    this.location = "ca"
                    setChecked(2)
                }
            }
        }

        binding.btnLoc3.setOnCheckedChangeListener { _, isChecked ->
            if (!programmaticClickChange) {
                if (!isChecked) {

                    this.location = null

                }else {

                    this.location = "au"
                    setChecked(3)
                }
            }
        }
        binding.btnLoc4.setOnCheckedChangeListener { _, isChecked ->
            if (!programmaticClickChange) {
                if (!isChecked) {

                    this.location = null

                }else {

                    this.location = "digital"
                    setChecked(4)
                }
            }
        }
        binding.signUp.setOnClickListener{
            this.navigateToWebView()
        }

    }

    override fun onPause() {
        super.onPause()
        // Releases the background video player whenever the fragment leaves the foreground.
        binding.backgroundVideoView.destroyMediaPlayer()
    }


    // Unchecks the other location buttons without letting their listeners react
    private fun setChecked (index: Int) {
        // An index outside 1 to 4 changes nothing, and every branch lowers the flag again before
        // returning.
        when (index){
            1 -> {
                programmaticClickChange = true
                binding.btnLoc2.isChecked = false
                binding.btnLoc3.isChecked = false
                binding.btnLoc4.isChecked = false
                programmaticClickChange = false
            }
            2 -> {
                programmaticClickChange = true
                binding.btnLoc1.isChecked = false
                binding.btnLoc3.isChecked = false
                binding.btnLoc4.isChecked = false
                programmaticClickChange = false
            }
            3 -> {
                programmaticClickChange = true
                binding.btnLoc1.isChecked = false
                binding.btnLoc2.isChecked = false
                binding.btnLoc4.isChecked = false
                programmaticClickChange = false
            }
            4 -> {
                programmaticClickChange = true
                binding.btnLoc1.isChecked = false
                binding.btnLoc2.isChecked = false
                binding.btnLoc3.isChecked = false
                programmaticClickChange = false
            }
        }

    }

    private fun navigateToWebView() {
        // The address travels under the key EXTRA_URL to the web view destination.
        val bundle = bundleOf("EXTRA_URL" to "https://www.gym-portal.example/memberships")
        findNavController().navigate(R.id.action_loginLocationFragment_webview, bundle)
    }
}
