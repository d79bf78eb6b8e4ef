/*
 * Wraps a single list of GradeBean values in an immutable data holder.
 */
package com.valberix.project.profile

import com.valberix.project.backend.beans.GradeBean

data class CourseStage(val gradeList: List<GradeBean>)
