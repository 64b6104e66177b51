/*
 * Supplies the label/key choice pairs and the string value shared by single-choice fields,
 * optionally putting a None entry with an empty key first.
 */
package com.fentara.enrollment.fields

import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.constraints.NotBlank

abstract class RestrictedChoiceFormField(element: EnrollmentElement) : BaseFormField<String>(element) {
    override var value:String = ""
    protected val noneChoice by lazy{Pair<Any?,Any?>("None","")}
    open val choices:List<Pair<Any?,Any?>> get(){
        return arrayListOf<Pair<Any?,Any?>>().apply {
            if(clearable){
                add(noneChoice)
            }
            addAll(element.choices!!.map {
                Pair<Any?,Any?>(it.value,it.key)
            })
        }
    }
    /**
     * True unless a NotBlank constraint is present; element.choices must be non-null whenever
     * choices is read.
     */
    open val clearable:Boolean = constraints.none { it is NotBlank }
}
