/*
 * Binds the frame categories to a strip of cards, colours each card by its isSelect flag and
 * reports taps as adapter positions. The click callback is a no-op until setOnItemClickListener
 * replaces it. The adapter never changes isSelect itself, so the caller must update the flags and
 * rebind for the pink highlight to move.
 */
package com.garreza.cute.cam.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryViewHolder
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.AllFrameCategoryItemBinding

/**
 * The category strip of the frame catalogue: the selected category (isSelect = 1) is pink, and a
 * tap hands its index to the item click listener.
 */
class CategoryAdapter(private val context: Context, private val items: List<JSONDecoder.Category>) :
    RecyclerView.Adapter<CategoryViewHolder>() {
    private var onItemClick: (Int) -> Unit = {}

    /** The strip has no editor button, so this listener is never called. */
    fun setOnEditorClick(listener: () -> Unit) {
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = AllFrameCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // The binding is stored on the holder so that onBindViewHolder can reach the card and the
        // text.
        return CategoryViewHolder(view.root).apply { binding = view }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.apply {
            // Only a value of exactly 1 counts as selected. Every other value, including the
            // default 0, draws the card white with black text.
            val selected = items[position].isSelect == 1
            catergoryCard.setCardBackgroundColor(context.getColor(if (selected) R.color.pink else R.color.white))
            categoryTv.setTextColor(context.getColor(if (selected) R.color.white else R.color.black))
            categoryTv.text = items[position].type
            // The position is read when the tap happens rather than captured at bind time, so it
            // stays right after items shift. During a removal it can be RecyclerView.NO_POSITION
            // (-1).
            catergoryCard.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        }
    }
}
