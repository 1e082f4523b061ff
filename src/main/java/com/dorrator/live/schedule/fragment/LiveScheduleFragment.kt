/*
 * Shows a date picker and the live streams scheduled on the picked day. A range change in the
 * picker swaps which view-model LiveData is observed, and each emission replaces the stream list
 * for that whole range. Picking a day filters that list to the day, then fetches registered ids
 * before the rows are shown. Sign-up taps and detail taps come back from the adapter. currentDate
 * is the shared state that decides whether a fetch result is still wanted.
 */
package com.dorrator.live.schedule.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dorrator.live.R
import com.dorrator.live.databinding.FragmentLiveScheduleBinding
import com.dorrator.live.livestreamdetail.LiveDetailActivity
import com.dorrator.live.schedule.list.LiveClassesAdapter
import com.dorrator.live.schedule.list.LiveStreamClassListItem
import com.dorrator.live.schedule.viewmodel.LiveScheduleViewModel
import com.dorrator.live.schedule.viewmodel.ScheduleInfo
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.ThemeColorUtils
import com.dorrator.live.utils.format
import com.dorrator.live.view.LiveSignupStatusView
import com.dorrator.sdk.IVSDKErrorHandler
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveScheduleFragment : Fragment() {
    internal val viewModel by viewModel<LiveScheduleViewModel>()
    val adapter = LiveClassesAdapter()
    lateinit var binding: FragmentLiveScheduleBinding
    /**
     * Holds every stream of the last observed range, not just one day. Entries are marked
     * registered in place, so later filtering sees the mark.
     */
    var items: List<LiveStreamClassListItem> = arrayListOf()
    private var currentDate: Date? = null
    private var liveData: LiveData<ScheduleInfo>? = null

    /**
     * Runs on each emission for the current range. It rebuilds the day view only when a day is
     * already picked.
     */
    private val observer: Observer<ScheduleInfo> = Observer { info ->
        info?.let {
            binding.datePicker.hideLoading()
            binding.datePicker.setLiveDays(info.liveDays)
            items = info.streamInfo.toMutableList()
            // Empties the rows until updateDisplayedClasses filters the new items.
            adapter.submitList(arrayListOf())
            updateDisplayedClasses()
        }
    }

    private fun updateDisplayedClasses() {
        // With no picked day, nothing is shown and the picker keeps its new live days.
        currentDate?.let {
            binding.datePicker.selectDate(it)
            getLiveStreamsForDate(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveScheduleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mProgressBar.indeterminateTintList = ColorStateList.valueOf(ThemeColorUtils.colorPrimary)
        binding.mProgressBarSecond.indeterminateTintList = ColorStateList.valueOf(ThemeColorUtils.colorPrimary)

        binding.datePicker.setOnDateSelectedListener { date ->
            currentDate = date
            // The select-a-date prompt is hidden while the chosen day loads. displayLiveClassesFor
            // sets it again.
            displaySelectDate(false)
            adapter.submitList(arrayListOf())
            binding.isLoadingLiveStreams = true
            getLiveStreamsForDate(date)
        }

        binding.let {
            it.recyclerView.adapter = adapter
        }

        adapter.onSignUpSelected { signUpSelected(it) }
        adapter.onItemSelected { goToLiveStreamDetail(it.id) }
    }

    private fun getScheduleInfoForDateRange(start: Date, end: Date) {
        // Drops the old range's LiveData, so its later emissions can no longer overwrite items.
        liveData?.removeObserver(observer)
        liveData = viewModel.getLiveStreams(start, end)
        liveData?.observe(viewLifecycleOwner, observer)
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, replacing the previous listener, so only one range handler is live.
        binding.datePicker.setOnDateRangeChangedListener { startDate, endDate ->
            adapter.submitList(arrayListOf())
            // The spinner is shown only when a picked day waits for rows. Without one, the range
            // load alone has no list to fill.
            currentDate?.let {
                binding.isLoadingLiveStreams = true
            }
            getScheduleInfoForDateRange(startDate, endDate)
        }
        refreshData()
    }

    fun refreshData() {
        // Before any day is picked, the prompt asks the user to choose one.
        if (currentDate == null) {
            displaySelectDate(true)
        }
    }

    fun displaySelectDate(isDisplay: Boolean) {
        binding.isDisplaySelectDate = isDisplay
    }

    private fun goToLiveStreamDetail(id: Long) {
        LiveDetailActivity.startActivity(requireContext(), id)
    }

    private fun signUpSelected(item: LiveStreamClassListItem) {
        // Taps on rows with any other status are ignored.
        if (item.status == LiveSignupStatusView.Status.SIGN_ME_UP) {
            displayRegistrationSnackbar(item)
        }
    }

    internal fun updateItem(item: LiveStreamClassListItem) {
        items.forEach {
            if (it.id == item.id) {
                // Marks the shared instance in items, which is why an empty id list is enough for
                // the redisplay below.
                it.setRegistered()
            }
        }
        // With no picked date, the mark stays in items and shows on the next display.
        val selectedDate = binding.datePicker.selectedDate ?: return
        displayLiveClassesFor(selectedDate, listOf())
    }

    private fun displayRegistrationSnackbar(item: LiveStreamClassListItem) = lifecycleScope.launch(
        Dispatchers.Main
    ) {
        showRegistrationSnackbar(this@LiveScheduleFragment, item)
    }

    internal fun displayConfirmationSnackbar(item: LiveStreamClassListItem) = lifecycleScope.launch(
        Dispatchers.Main
    ) {
        showConfirmationSnackbar(this@LiveScheduleFragment, item)
    }

    /**
     * Registered ids are fetched on each day change, so a sign-up made elsewhere shows up the next
     * time a day is picked. A fetch that returns after another day was picked shows nothing.
     */
    private fun getLiveStreamsForDate(date: Date) = lifecycleScope.launch(IVSDKErrorHandler) {
        val list = viewModel.getRegisteredIds()
        // Date equality compares the instant, so a reply for an earlier pick is dropped.
        if (date == currentDate) displayLiveClassesFor(date, list)
    }

    private fun displayLiveClassesFor(date: Date, registeredIds: List<Long>) = lifecycleScope.launch(Dispatchers.Main) {
        // Items whose id is in registeredIds get marked here, in addition to any marked earlier.
        val list = items.filter { isSameDate(it, date) }
        list.forEach {
            if (registeredIds.contains(it.id)) {
                it.setRegistered()
            }
        }
        // An empty day hides the date heading and shows the no-streams message in the prompt area
        // instead.
        binding.dateText.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.dateText.text = date.format(DateFormat.DAY_DATE)

        if (list.isEmpty()) {
            binding.mTextViewInfoMessage.text =
                getString(R.string.no_live_streams_for_selected_date)
            binding.isDisplaySelectDate = true
        } else {
            // The hint text is set but its view is hidden in this branch, so it shows on a later
            // empty state.
            binding.mTextViewInfoMessage.text =
                getString(R.string.select_a_date_above_to_browse_live_streams)
            adapter.submitList(list)
            binding.isDisplaySelectDate = false
        }
        // Cleared in both branches, so the spinner stops whether or not the day has streams.
        binding.isLoadingLiveStreams = false
    }
}
