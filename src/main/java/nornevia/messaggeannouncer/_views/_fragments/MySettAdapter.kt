package nornevia.messaggeannouncer._views._fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nornevia.messaggeannouncer._utils.SettingModel
import nornevia.messaggeannouncer.databinding.ItemSettingBinding

class MySettAdapter(private val courseList: ArrayList<SettingModel>, private val callBack:(str:String, pos:Int)->Unit) :
    RecyclerView.Adapter<MySettAdapter.CourseViewHolder>() {
    class CourseViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        return CourseViewHolder(
            ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        holder.binding.settingImg.setImageResource(courseList[position].img!!)
        holder.binding.settingTxt.setText(courseList[position].title)
        holder.binding.settingTxt1.setText(courseList[position].title1)
        holder.binding.root.setOnClickListener {
            callBack(courseList[position].title!!, position)
        }
    }

    override fun getItemCount(): Int = courseList.size
}
