/*
 * Renders Lang entries as a single-choice list: the row at lastCheckedPosition shows the filled
 * radio drawable and every other row the empty one. A tap reports the row to callBack, then moves
 * the checked position and rebinds only the two affected rows.
 */
package nornevia.messaggeannouncer._views._activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.Lang
import nornevia.messaggeannouncer.databinding.ItemRingBinding
import java.util.ArrayList

class RingAdapter(
    private val items: ArrayList<Lang>,
    private val callBack: (position: Int) -> Unit
) : RecyclerView.Adapter<RingAdapter.ViewHolder>() {


    /**
     * Starts at 0, so the first row appears checked until setPos or a tap changes it.
     */
    private var lastCheckedPosition = 0

    class ViewHolder(val binding: ItemRingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemRowBinding =
            ItemRingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(itemRowBinding)

    }

    /**
     * Sets the checked row without notifying the adapter, so already bound rows keep their old
     * drawable until they are rebound.
     */
    fun setPos(pos: Int) {
        lastCheckedPosition = pos
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (lastCheckedPosition == position) {
            holder.binding.img.setImageResource(R.drawable.lang_radio1)
        } else {
            holder.binding.img.setImageResource(R.drawable.lang_radio)
        }

        holder.binding.tvLang.text = items[position].txt
        holder.binding.root.setOnClickListener {

            callBack(position)

            // refresh both the previously checked row and the newly checked one
            val previousPosition = lastCheckedPosition
            lastCheckedPosition = holder.adapterPosition
            // Example: with row 2 checked, tapping row 5 rebinds row 2 with lang_radio and row 5
            // with lang_radio1.
            notifyItemChanged(previousPosition)
            notifyItemChanged(lastCheckedPosition)

        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
