/*
 * Offers a fixed list of US states, territories and military postal codes as popup choices, each a
 * name/code pair built from one shared sorted map.
 */
package com.fentara.enrollment.fields

import com.fentara.dto.EnrollmentElement
import java.util.SortedMap

open class StateListPopupFormField(element: EnrollmentElement) : ListPopupFormField(element) {
    /**
     * Builds a new list on every read, so edits to the returned list are not kept between reads.
     */
    override val choices: ArrayList<Pair<String, String>>
        get() {
           // Order follows the map's sorted keys rather than the names, so "AA" Armed Forces
           // Americas comes first and Alaska ("AK") comes before Alabama ("AL").
           return ArrayList(states.map {
               // Each pair puts the display name first and the two-letter code second, the same
               // label/key order RestrictedChoiceFormField uses.
               return@map Pair(it.value,it.key)
            })
        }

    companion object  {
        /**
         * Held in the companion object, so one map of 63 entries serves every instance, and
         * sortedMapOf keeps the keys in natural string order however they are listed.
         */
        val states: SortedMap<String, String> = sortedMapOf(
            "AA" to "Armed Forces Americas",
            "AE" to "Armed Forces Europe",
            "AK" to "Alaska",
            "AL" to "Alabama",
            "AP" to "Armed Forces Pacific",
            "AR" to "Arkansas",
            "AS" to "American Samoa",
            "AZ" to "Arizona",
            "CA" to "California",
            "CO" to "Colorado",
            "CT" to "Connecticut",
            "DC" to "District of Columbia",
            "DE" to "Delaware",
            "FL" to "Florida",
            "FM" to "Federated States of Micronesia",
            "GA" to "Georgia",
            "GU" to "Guam",
            "HI" to "Hawaii",
            "IA" to "Iowa",
            "ID" to "Idaho",
            "IL" to "Illinois",
            "IN" to "Indiana",
            "KS" to "Kansas",
            "KY" to "Kentucky",
            "LA" to "Louisiana",
            "MA" to "Massachusetts",
            "MD" to "Maryland",
            "ME" to "Maine",
            "MH" to "Marshall Islands",
            "MI" to "Michigan",
            "MN" to "Minnesota",
            "MO" to "Missouri",
            "MP" to "Northern Mariana Islands",
            "MS" to "Mississippi",
            "MT" to "Montana",
            "NC" to "North Carolina",
            "ND" to "North Dakota",
            "NE" to "Nebraska",
            "NH" to "New Hampshire",
            "NJ" to "New Jersey",
            "NM" to "New Mexico",
            "NV" to "Nevada",
            "NY" to "New York",
            "OH" to "Ohio",
            "OK" to "Oklahoma",
            "OR" to "Oregon",
            "PA" to "Pennsylvania",
            "PR" to "Puerto Rico",
            "PW" to "Palau",
            "RI" to "Rhode Island",
            "SC" to "South Carolina",
            "SD" to "South Dakota",
            "TN" to "Tennessee",
            "TX" to "Texas",
            "UM" to "U.S. Minor Outlying Islands",
            "UT" to "Utah",
            "VA" to "Virginia",
            "VI" to "Virgin Islands",
            "VT" to "Vermont",
            "WA" to "Washington",
            "WI" to "Wisconsin",
            "WV" to "West Virginia",
            "WY" to "Wyoming"
        )
    }

}
