/*
 * Builds RecyclerView lists whose rows are ViewBinding classes. bindAdapter runs a config block,
 * creates a ViewBindAdapter with the reified binding class and submits the data. It installs any
 * decoration and the layout manager, attaches the adapter, and only then adds the header and
 * footer. The adapter counts a header and footer as extra positions and passes only normal rows,
 * with their data index, to the config's callbacks.
 */
package com.example.module_lzq_yingshijieshuohome.other

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** What a list built by bindAdapter does: its layout manager, how a row is bound, clicks, decoration. */
class BindViewAdapterConfig<T : Any, VB : ViewBinding> {
    /**
     * If this is left null, bindAdapter falls back to a vertical LinearLayoutManager.
     */
    var layoutManger: RecyclerView.LayoutManager? = null
    var bindView: (VB, T, Int) -> Unit = { _, _, _ -> }
    var mOnItemClick: ((VB, T, Int) -> Unit)? = null
    var mOnItemLongClick: ((VB, T, Int) -> Unit)? = null
    var itemDecoration: ((Rect, View, RecyclerView, RecyclerView.State) -> Unit)? = null
    /**
     * Only bindAdapter reads these two; it passes them to the adapter's addHeader and addFooter.
     */
    var headerViewBinding: ViewBinding? = null
    var footerViewBinding: ViewBinding? = null

    fun onBindView(block: (VB, T, Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (VB, T, Int) -> Unit) {
        mOnItemClick = block
    }
}

class ViewBindViewHolder<VB : ViewBinding>(val bindView: VB) : RecyclerView.ViewHolder(bindView.root)

class HeaderViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

class FooterViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

class DefaultDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    /**
     * An equal but distinct object counts as a different item, so it is removed and inserted
     * rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

/**
 * A list of rows bound through VB (inflated by its static inflate), with an optional header and footer
 * row around them.
 */
open class ViewBindAdapter<T : Any, VB : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val config: BindViewAdapterConfig<T, VB>? = null,
    private val bindingClass: Class<VB>? = null
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {
    val typeNormal = 0
    val typeHeader = 1
    val typeFooter = 2
    var headerViewBinding: ViewBinding? = null
    var footerViewBinding: ViewBinding? = null

    fun addHeader(binding: ViewBinding) {
        headerViewBinding = binding
        // The header takes position 0, so every data row shifts down by one.
        notifyItemInserted(0)
    }

    fun addFooter(binding: ViewBinding) {
        footerViewBinding = binding
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Example: 3 items with both a header and a footer give 5, with the header at 0 and the footer
     * at 4.
     */
    override fun getItemCount() =
        super.getItemCount() + (if (headerViewBinding != null) 1 else 0) + (if (footerViewBinding != null) 1 else 0)

    override fun getItemViewType(position: Int) = when {
        // The header is tested first: with an empty list plus both a header and a footer, position
        // 0 is the header and 1 the footer.
        headerViewBinding != null && position == 0 -> typeHeader
        footerViewBinding != null && position == itemCount - 1 -> typeFooter
        else -> typeNormal
    }

    /**
     * For normal rows, bindingClass must have a public static inflate(LayoutInflater, ViewGroup,
     * boolean), as ItemYinshiBinding does. It is called with the parent and false, which leaves
     * attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        typeHeader -> HeaderViewHolder(headerViewBinding!!)
        typeFooter -> FooterViewHolder(footerViewBinding!!)
        else -> ViewBindViewHolder(bindingClass!!.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewBindViewHolder<*>) return
        // Converts the adapter position to a data index: with a header, position 3 is item 2.
        val index = if (headerViewBinding != null) position - 1 else position
        @Suppress("UNCHECKED_CAST")
        val bindView = holder.bindView as VB
        val item = getItem(index)
        config!!.bindView(bindView, item, index)
        // Both listeners capture the index from this bind; each rebind replaces them.
        holder.itemView.setOnClickListener { config.mOnItemClick?.invoke(bindView, item, index) }
        holder.itemView.setOnLongClickListener {
            config.mOnItemLongClick?.invoke(bindView, item, index)
            true
        }
    }
}

/** Shows data in this RecyclerView, one VB row per item, as the config block says. */
inline fun <reified VB : ViewBinding, T : Any> RecyclerView.bindAdapter(
    data: MutableList<T>,
    block: BindViewAdapterConfig<T, VB>.() -> Unit
): ViewBindAdapter<T, VB> {
    val config = BindViewAdapterConfig<T, VB>().apply(block)
    val adapter = ViewBindAdapter(DefaultDiffCallback(), config, VB::class.java)
    adapter.submitList(data)
    config.itemDecoration?.let { decoration ->
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
                decoration(outRect, view, parent, state)
        })
    }
    layoutManager = config.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    // These are added after the adapter is attached, so the insert notifications reach the
    // RecyclerView.
    config.headerViewBinding?.let { adapter.addHeader(it) }
    config.footerViewBinding?.let { adapter.addFooter(it) }
    return adapter
}
