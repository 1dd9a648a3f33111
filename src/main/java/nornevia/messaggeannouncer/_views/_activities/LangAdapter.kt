/*
 * Shows a list of language rows with exactly one highlighted, chosen by comparing each row's
 * position with lastCheckedPosition. The caller seeds the selection through setPos. A tap reports
 * the row's text and position through callBack, moves the selection, and redraws only the old and
 * new rows.
 */
package nornevia.messaggeannouncer._views._activities

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.Lang
import nornevia.messaggeannouncer.databinding.ItemLangBinding

import java.util.ArrayList

class LangAdapter(
    private val items: ArrayList<Lang>,
    private val callBack: (String, Int) -> Unit,
) : RecyclerView.Adapter<LangAdapter.ViewHolder>() {


    /**
     * The default of 0 highlights the first row until setPos changes it.
     */
    private var lastCheckedPosition = 0

    /**
     * This does not notify the adapter, so rows that are already bound keep their old look until
     * they are bound again.
     */
    fun setPos(pos: Int) {
        this.lastCheckedPosition = pos
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemLangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // The background and the radio icon use the same comparison, so they always agree.
        holder.binding.langBg.setBackgroundResource(if (lastCheckedPosition==position) R.drawable.lang_selected else R.drawable.lang_un_selected)
        holder.binding.img.setImageResource(if (lastCheckedPosition==position) R.drawable.lang_radio1 else R.drawable.lang_radio)
        holder.binding.imgLang.setImageResource(items[position].img)
        holder.binding.tvLang.text = items[position].txt

        holder.binding.root.setOnClickListener {

            // callBack receives the position captured at bind time, while the selection below uses
            // holder.adapterPosition read at the moment of the click.
            callBack(items[position].txt,position)

            // Redraw both the previously selected row and the newly selected one
            val copyOfLastCheckedPosition = lastCheckedPosition
            // Worked example: the selection is at 0 and row 2 is tapped. The copy keeps 0,
            // lastCheckedPosition becomes 2, and rows 0 and 2 are redrawn. Tapping the row that is
            // already selected notifies that same row twice.
            lastCheckedPosition = holder.adapterPosition
            notifyItemChanged(copyOfLastCheckedPosition)
            notifyItemChanged(lastCheckedPosition)

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

   class ViewHolder(val binding: ItemLangBinding) : RecyclerView.ViewHolder(binding.root)
}
