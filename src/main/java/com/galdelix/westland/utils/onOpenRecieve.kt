/*
 * Opens a screen when a OneSignal push notification is tapped, choosing it from the payload's
 * additional data. The "type" field picks the activity. For types 4 and 5 the "id" field goes
 * along as an extra. For types 6, 7 and 8 the "data" field is parsed by Gson into a model that is
 * passed whole. Every launch sets FLAG_ACTIVITY_NEW_TASK, and types 9 and 10 also clear the
 * existing task.
 */
package com.galdelix.westland.utils

import android.content.Context
import android.content.Intent
import com.galdelix.westland.announcement.AnnouncemetActivity
import com.galdelix.westland.attd.AttendenceActivity
import com.galdelix.westland.balance.BalanceTransaction
import com.galdelix.westland.chat.ChatDetailActivity
import com.galdelix.westland.chat.ChatRequestModel
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel
import com.galdelix.westland.home.persionallearninggoal.LearningGoalDetailActivity
import com.galdelix.westland.homework.HomeworkDetail
import com.galdelix.westland.homework.HomeworkModel
import com.galdelix.westland.more.leaverequest.LeaveRequestActivity
import com.galdelix.westland.payment.PaymentActivity
import com.google.gson.GsonBuilder
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import org.json.JSONObject

/**
 * mId is never reset, so a payload without an id carries over the id of an earlier notification.
 */
class onOpenRecieve (var mContext:Context): OneSignal.NotificationOpenedHandler
{var mId: String=""
    override fun notificationOpened(receivedResult: OSNotificationOpenResult?) {
        // A null at any step from the result to its payload leaves additionalData null, and the
        // tap opens nothing.
        var additionalData: JSONObject? = receivedResult?.notification?.payload?.additionalData
        if (additionalData != null) {
            // isNull is true both for an absent key and for an explicit JSON null, and either case
            // skips all routing.
            if (!additionalData.isNull("type")) {
                if (!additionalData.isNull("id")){
                    // A numeric id becomes its decimal text, so 42 becomes "42".
                    mId=additionalData.get("id").toString()
                }
                // get returns the raw value, and the branches compare it with strings. A type sent
                // as the number 1 is an Integer, equals no branch and opens nothing, and types
                // outside 1 to 10 are ignored as well.
                var mType = additionalData.get("type")
                if (mType == "1") {
                    val mainIntent = Intent(mContext, AnnouncemetActivity::class.java)
                    // NEW_TASK is required to start an activity from a context that is not an
                    // activity. REORDER_TO_FRONT brings an instance already in the task forward
                    // instead of adding another.
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    mContext.startActivity(mainIntent)
                } else if (mType == "2") {
                    val mainIntent = Intent(mContext, AttendenceActivity::class.java)
                    // Types 2 and 3 open the same screen and differ only in this attd flag: 0 here
                    // and 1 for type 3.
                    mainIntent.putExtra("attd",0)
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    mContext.startActivity(mainIntent)
                } else if (mType == "3") {
                    val mainIntent = Intent(mContext, AttendenceActivity::class.java)
                    mainIntent.putExtra("attd",1)
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    mContext.startActivity(mainIntent)
                } else if (mType == "5") {
                    val mainIntent = Intent(mContext, BalanceTransaction::class.java)
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    mainIntent.putExtra("id",mId.toString())
                    mContext.startActivity(mainIntent)
                }
                else if (mType == "4") {
                    val mainIntent = Intent(mContext, PaymentActivity::class.java)
                    mainIntent.putExtra("id",mId.toString())
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    mContext.startActivity(mainIntent)
                }
                else if (mType == "7") {
                    // getString throws a JSONException when data is absent, so types 6, 7 and 8
                    // require it.
                    var jString=additionalData.getString("data")
                    val gson = GsonBuilder().create()
                    var mModel=gson.fromJson(jString, ChatRequestModel.ChatData::class.java) as ChatRequestModel.ChatData
                    val mainIntent = Intent(mContext, ChatDetailActivity::class.java)
                    mainIntent.putExtra("type",("7"))
                    // The parsed model travels in the data extra, next to a type extra that
                    // repeats the notification kind.
                    mainIntent.putExtra("data",(mModel))
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    mContext.startActivity(mainIntent)
                }
                else if (mType == "6") {
                    var jString=additionalData.getString("data")
                    val gson = GsonBuilder().create()
                    var mModel=gson.fromJson(jString, HomeworkModel.StudentHomworkProperty::class.java) as HomeworkModel.StudentHomworkProperty
                    val mainIntent = Intent(mContext, HomeworkDetail::class.java)
                    mainIntent.putExtra("type",("6"))
                    mainIntent.putExtra("data",(mModel))
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    mContext.startActivity(mainIntent)
                }
                else if (mType == "8") {
                    var jString=additionalData.getString("data")
                    val gson = GsonBuilder().create()
                    var mModel=gson.fromJson(jString, ChildClassRequestModel.StudentClassData::class.java) as ChildClassRequestModel.StudentClassData
                    val mainIntent = Intent(mContext, LearningGoalDetailActivity::class.java)
                    mainIntent.putExtra("type",("8"))
                    mainIntent.putExtra("data",(mModel))
                    mainIntent.setFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    mContext.startActivity(mainIntent)
                }
                else if (mType == "9") {
                    val mainIntent = Intent(mContext, MainActivity::class.java)
                    mainIntent.putExtra("type",("9"))
                    // CLEAR_TASK with NEW_TASK discards the existing task, so this screen starts
                    // as the only one on the back stack; type 10 does the same.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    mContext.startActivity(mainIntent)
                }
                else if (mType == "10") {
                    val mainIntent = Intent(mContext, LeaveRequestActivity::class.java)
                    mainIntent.putExtra("type",("10"))
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    // For type 10 the data extra is the number 1, not a parsed model as for types
                    // 6 to 8.
                    mainIntent.putExtra("data",(1))
                    mContext.startActivity(mainIntent)
                }
            }
        }
    }
}
