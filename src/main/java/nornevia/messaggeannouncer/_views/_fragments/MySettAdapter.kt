/*
 * Shows each SettingModel as an inflated row with image, title and subtitle, and passes a tapped
 * row's title and position to the callback. The adapter reads the list it was given on every bind
 * and count, so callers notify it after changing that list.
 */
package nornevia.messaggeannouncer._views._fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nornevia.messaggeannouncer._utils.SettingModel
import nornevia.messaggeannouncer.databinding.ItemSettingBinding

class MySettAdapter(private val items: ArrayList<SettingModel>, private val callBack:(str:String, pos:Int)->Unit) :
    RecyclerView.Adapter<MySettAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null img, or a null title at click time, throws a NullPointerException through the
        // not-null assertion.
        holder.binding.settingImg.setImageResource(items[position].img!!)
        holder.binding.settingTxt.setText(items[position].title)
        holder.binding.settingTxt1.setText(items[position].subtitle)
        holder.binding.root.setOnClickListener {
            callBack(items[position].title!!, position)
        }
    }

    override fun getItemCount(): Int = items.size
}
