/*
 * Shows a list of Lang entries as rows with an image and text, and reports a tapped row to the
 * caller through callBack with that row's position.
 */
package nornevia.messaggeannouncer._views._activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nornevia.messaggeannouncer._utils.Lang
import nornevia.messaggeannouncer.databinding.ItemProBinding
import java.util.ArrayList

class ProAdapter(
    private val items: ArrayList<Lang>,
    private val callBack: (position: Int) -> Unit
) : RecyclerView.Adapter<ProAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemProBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemRowBinding =
            ItemProBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(itemRowBinding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each bind resets image, text and click listener, since recycled holders keep whatever
        // the previous row set.
        holder.binding.imgLang.setImageResource(items[position].img)
        holder.binding.tvLang.text = items[position].txt
        holder.binding.root.setOnClickListener {
            // Passes the position captured at bind time, so it indexes items as they were when
            // this row was bound.
            callBack(position)

        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
