package nornevia.messaggeannouncer._views._activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.Lang
import nornevia.messaggeannouncer.databinding.ItemRingBinding
import java.util.ArrayList

class RingAdapter(
    private val courseList: ArrayList<Lang>,
    private val callBack: (position: Int) -> Unit
) : RecyclerView.Adapter<RingAdapter.CourseViewHolder>() {


    private var lastCheckedPosition = 0

    class CourseViewHolder(val binding: ItemRingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val itemRowBinding =
            ItemRingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CourseViewHolder(itemRowBinding)

    }

    fun setPos(pos: Int) {
        lastCheckedPosition = pos
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {

        if (lastCheckedPosition == position) {
            holder.binding.img.setImageResource(R.drawable.lang_radio1)
        } else {
            holder.binding.img.setImageResource(R.drawable.lang_radio)
        }

        holder.binding.tvLang.text = courseList[position].txt
        holder.binding.root.setOnClickListener {

            callBack(position)

            // refresh both the previously checked row and the newly checked one
            val previousPosition = lastCheckedPosition
            lastCheckedPosition = holder.adapterPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(lastCheckedPosition)

        }

    }

    override fun getItemCount(): Int {
        return courseList.size
    }
}
