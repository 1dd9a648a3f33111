/*
 * Shows Lang entries as selectable rows. The row at lastCheckedPosition gets the filled background
 * and white text, and every other row gets the permission-colored background and txt_color text. A
 * tap sends the row's text and position to callBack, then moves the selection and rebinds the old
 * and new rows. setPos changes the selection from outside and redraws the whole list.
 */
package nornevia.messaggeannouncer._views._activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.Lang
import nornevia.messaggeannouncer.databinding.ItemVoiceBinding
import java.util.ArrayList

class VoiceAdapter(
    private val items: ArrayList<Lang>,
    private val callBack: (name: String, pos: Int) -> Unit
) : RecyclerView.Adapter<VoiceAdapter.ViewHolder>() {


    /**
     * Defaults to 0, so the first row is highlighted before any selection is made.
     */
    private var lastCheckedPosition = 0

    class ViewHolder(val binding: ItemVoiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemRowBinding =
            ItemVoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(itemRowBinding)

    }

    fun setPos(pos: Int) {
        lastCheckedPosition = pos
        // Rebinds every row, since the previously selected position is not tracked here.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (lastCheckedPosition == position) {
            holder.binding.langBg.setBackgroundResource(R.drawable.bg_round_txt_color_10dp)
            // Both branches set background and text color, so a recycled holder never keeps
            // another row's highlight.
            holder.binding.tvLang.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.white))
        } else {
            holder.binding.langBg.setBackgroundResource(R.drawable.bg_round_permission_color_10dp)
            holder.binding.tvLang.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.txt_color))
        }
        holder.binding.imgLang.setImageResource(items[position].img)
        holder.binding.tvLang.text = items[position].txt
        holder.binding.root.setOnClickListener {

            callBack(items[position].txt, position)

            // refresh both the previously checked row and the newly checked one
            val previousPosition = lastCheckedPosition
            lastCheckedPosition = holder.adapterPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(lastCheckedPosition)

        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
