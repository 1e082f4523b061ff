/*
 * Hosts two child fragments behind a tab selector and swaps the container's contents to the
 * schedule or my-streams fragment as tabs are chosen. Each child instance is created once with the
 * parent and reused on every switch. The default tab is selected only on the first view creation
 * of this fragment instance.
 */
package com.dorrator.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrator.live.databinding.FragmentLiveBinding
import com.dorrator.live.mystreams.fragment.LiveMyStreamsFragment
import com.dorrator.live.schedule.fragment.LiveScheduleFragment
import com.dorrator.live.view.LiveTabSelector

class LiveFragment : Fragment() {

    lateinit var binding: FragmentLiveBinding
    private val liveScheduleFragment = LiveScheduleFragment()
    private val myStreamsFragment = LiveMyStreamsFragment()

    /**
     * Cleared after the first onViewCreated, so a later view recreation on the same instance skips
     * the default selection.
     */
    private var isInit = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the initial select below.
        binding.tabSelector.setOnTabSelectedListener { tab ->
            when (tab) {
                LiveTabSelector.Tab.SCHEDULE -> navigateToFragment(liveScheduleFragment)
                LiveTabSelector.Tab.MY_LIVE_STREAM -> navigateToFragment(myStreamsFragment)
            }
        }
        if (isInit) {
            binding.tabSelector.select(LiveTabSelector.Tab.MY_LIVE_STREAM)
            isInit = false
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
    }

    private fun navigateToFragment(fragment: Fragment) {
        // replace removes whatever fragment is in the container and adds the given one; commit
        // schedules the change rather than running it immediately.
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }
}
