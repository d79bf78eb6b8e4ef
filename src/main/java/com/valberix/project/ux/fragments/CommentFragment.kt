/*
 * Lets the user rate a course and write a text review, either posting a new comment or editing one
 * passed in the arguments. onCreate reads the arguments, and onViewCreated gets the view model and
 * calls initView to wire up the screen. The rating bar listener and the text watcher keep rating
 * and the course's wordSize current. evaluate checks both values, sends them through
 * CommentsViewModel, and on success broadcasts MESSAGE_EVALUATION_REFRESH and closes. The watcher
 * is added in initView and removed in onDestroyView, so those two calls must stay paired.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.sendMessage
import com.valberix.project.R
import com.valberix.project.backend.beans.CommentBean
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.databinding.FragmentCourseEvaluateBinding
import com.valberix.project.ux.components.CourseTeachersComponent
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.CommentsViewModel
import com.willy.ratingbar.ScaleRatingBar

class CommentFragment : FragmentBase() {
    companion object {
        internal const val ARGUMENT_COMMENT = "ARGUMENT_COMMENT"
        internal const val ARGUMENT_COURSE = "ARGUMENT_COURSE"
        internal const val MESSAGE_EVALUATION_REFRESH = "MESSAGE_EVALUATION_REFRESH"
    }

    private var mFragmentCourseEvaluateBinding: FragmentCourseEvaluateBinding? = null
    private val mCourseTeachersComponent = CourseTeachersComponent(-1)
    private var mViewModel: CommentsViewModel? = null
    /**
     * Star value from the bar, and zero means unrated, which blocks submission in evaluate.
     */
    private var rating: Float = 0f
    private var courseBean: CourseBean = CourseBean()
    /**
     * Non-null means edit mode: evaluate calls modifyComment instead of postComment, and the
     * binding's isCommented flag is true.
     */
    private var commentBean: CommentBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty CourseBean, so later reads of courseBean never deal with null.
        courseBean = arguments?.getParcelable<CourseBean?>(ARGUMENT_COURSE) ?: CourseBean()
        commentBean = arguments?.getParcelable<CommentBean>(ARGUMENT_COMMENT)
        // An edited comment starts from its saved score (rate is twice the stars).
        rating = (commentBean?.rate ?: 0) / 2f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keying by this fragment's hashCode gives each fragment instance its own
        // CommentsViewModel entry in the store.
        mViewModel = ViewModelProviders.of(this).get<CommentsViewModel>(hashCode().toString(), CommentsViewModel::class.java)
        initView()
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_course_evaluate

    override fun onDestroyView() {
        mFragmentCourseEvaluateBinding?.etEvaluate?.removeTextChangedListener(mTextWatcher)
        super.onDestroyView()
    }

    private fun initView() {
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = getString(R.string.course_evaluate_title)

        // The safe cast gives null if the binding is another type, and every use below is
        // null-safe, so the course data and the text watcher are then not attached.
        mFragmentCourseEvaluateBinding = getViewDataBinding() as? FragmentCourseEvaluateBinding
        mFragmentCourseEvaluateBinding?.course = courseBean
        mFragmentCourseEvaluateBinding?.isCommented = commentBean != null

        mFragmentCourseEvaluateBinding?.etEvaluate?.addTextChangedListener(mTextWatcher)

        // create has to run before bind, and both get the same rvTeachers list.
        mCourseTeachersComponent.create(requireView().findViewById(R.id.rvTeachers), RecyclerView.RecycledViewPool())

        val teachersInfo = courseBean.teachersInfo

        mCourseTeachersComponent.bind(
            this,
            teachersInfo,
            requireView().findViewById(R.id.rvTeachers),
        )

        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }

        // rating bar listener
        requireView().findViewById<ScaleRatingBar>(R.id.ratingBar).setOnRatingChangeListener { _, ratingCount, _ ->
            rating = ratingCount
        }

        // evaluate click
        requireView().findViewById<SKLTextView>(R.id.tvEvaluate).throttleClick {
            evaluate()
        }

        // Shows the score taken from the edited comment, or zero stars for a new one.
        requireView().findViewById<ScaleRatingBar>(R.id.ratingBar).rating = rating

        // Edit mode fills the input with the saved comment text.
        commentBean?.let {
            requireView().findViewById<EditText>(R.id.etEvaluate).setText(it.content)
        }
    }

    // Keeps the course's word count in sync with the comment input
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Counts characters, spaces included, not words, and a null Editable counts as zero.
            courseBean.wordSize = s?.length ?: 0
        }
    }

    private fun evaluate() {
        // The rating is checked before the length, so an unrated short review shows only the
        // rating tip.
        if (rating == 0f) {
            showToast(resources.getString(R.string.course_evaluate_tip))
            return
        }

        // The limit is 15 characters: 14 shows the course's reminder text and 15 passes.
        if (courseBean.wordSize < 15) {
            showToast(courseBean.wordsReminder.get()!!)
            return
        }

        // score is sent as twice the rating
        if (commentBean == null) {
            // If mViewModel is still null, nothing is sent and no toast appears.
            mViewModel?.let {
                it.postComment(
                    skuId = courseBean.skuId,
                    courseId = courseBean.courseId,
                    content = requireView().findViewById<EditText>(R.id.etEvaluate).text.toString(),
                    score = (rating * 2).toInt(),
                ) {
                    showToast("评价成功")
                    // The refresh message goes out before finish, so receivers reload while this
                    // screen closes.
                    sendMessage(MESSAGE_EVALUATION_REFRESH)
                    finish()
                }
            }
        }

        // Only one branch runs, because commentBean is either null or set for the whole call.
        commentBean?.let {
            mViewModel?.let { viewModel ->
                viewModel.modifyComment(
                    commentId = it.id,
                    content = requireView().findViewById<EditText>(R.id.etEvaluate).text.toString(),
                    score = (rating * 2).toInt(),
                ) {
                    showToast("修改评论成功")
                    sendMessage(MESSAGE_EVALUATION_REFRESH)
                    finish()
                }
            }
        }
    }
}
