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
    private val courseList: ArrayList<Lang>,
    private val callBack: (name: String, pos: Int) -> Unit
) : RecyclerView.Adapter<VoiceAdapter.CourseViewHolder>() {


    private var lastCheckedPosition = 0

    class CourseViewHolder(val binding: ItemVoiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val itemRowBinding =
            ItemVoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CourseViewHolder(itemRowBinding)

    }

    fun setPos(pos: Int) {
        lastCheckedPosition = pos
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {

        if (lastCheckedPosition == position) {
            holder.binding.langBg.setBackgroundResource(R.drawable.bg_round_txt_color_10dp)
            holder.binding.tvLang.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.white))
        } else {
            holder.binding.langBg.setBackgroundResource(R.drawable.bg_round_permission_color_10dp)
            holder.binding.tvLang.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.txt_color))
        }
        holder.binding.imgLang.setImageResource(courseList[position].img)
        holder.binding.tvLang.text = courseList[position].txt
        holder.binding.root.setOnClickListener {

            callBack(courseList[position].txt, position)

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
