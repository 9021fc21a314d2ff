/*
 * Pairs a count with a tab number and a tab name that stays changeable.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.bean

data class DateVO(val count:Int,var tabName:String,val tabNumber:Long)
