/*
 * Inflates fragment_theaters through data binding and hands it the view model and the empty, error
 * and reload resources. It then feeds a RecyclerView from TheatersFragmentVM.theaters. Each
 * emission builds a new TheaterItemVM for every theater and replaces the adapter's list whole. A
 * favourite toggle goes back to the view model's toggleFavourite. Pull-to-refresh calls reload.
 * openLocationPicker events start PickLocationActivity for a result that is delivered to the
 * hosting activity.
 */
package com.gardenor.optimusprime.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentTheatersBinding
import com.gardenor.optimusprime.databinding.ItemTheaterWithPictureBinding
import com.gardenor.optimusprime.ui.common.list.ListUIConfig
import com.gardenor.optimusprime.ui.movie.PickLocationActivity

/**
 * Theaters tab: the picked location (a tap opens the picker) and the theaters around it, each
 * opening the theater screen.
 */
class TheatersFragment : Fragment() {

    /**
     * Scoped to this fragment by viewModels().
     */
    private val viewModel: TheatersFragmentVM by viewModels()
    private lateinit var binding: FragmentTheatersBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTheatersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner the layout's LiveData bindings would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.config = ListUIConfig(
            emptyImageId = R.drawable.ic_theaters_empty,
            emptyMessageId = R.string.theaters_empty,
            errorImageId = R.drawable.ic_theaters_error,
            errorMessageId = R.string.theaters_error,
            reloadMessageId = R.string.theaters_reload,
        )
        binding.viewModel = viewModel

        val adapter = TheatersAdapter()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // The activity is the context of every item, so onSelected and clickIceIcon start
        // activities from it.
        viewModel.theaters.observe(viewLifecycleOwner) { rows ->
            adapter.items = rows.map { (theater, favourite) ->
                TheaterItemVM(requireActivity(), theater, favourite) { viewModel.toggleFavourite(it) }
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.reload()
            // The swipe spinner is hidden at once, and loading and error states come from the view
            // model's list state instead.
            binding.swipeRefresh.isRefreshing = false
        }
        viewModel.openLocationPicker.observe(viewLifecycleOwner) {
            // Started from the activity, so the result reaches the activity's onActivityResult and
            // not this fragment's.
            requireActivity().startActivityForResult(
                PickLocationActivity.newIntent(requireActivity()),
                PickLocationActivity.REQUEST_CODE
            )
        }
    }

    private class TheatersAdapter : RecyclerView.Adapter<TheatersAdapter.ViewHolder>() {
        class ViewHolder(val binding: ItemTheaterWithPictureBinding) : RecyclerView.ViewHolder(binding.root)

        var items: List<TheaterItemVM> = emptyList()
            set(value) {
                field = value
                /**
                 * Every assignment rebinds all rows, since the whole list is replaced on each
                 * emission.
                 */
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemTheaterWithPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.viewModel = items[position]
            // Applies the new item at once, so a recycled row does not briefly show its previous
            // theater.
            holder.binding.executePendingBindings()
        }
    }
}
