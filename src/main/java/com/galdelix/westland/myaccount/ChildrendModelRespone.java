/*
 * Gson model for a reply that holds a list of the account's children, one Lists entry per student
 * with name, card id, enrolment date, photo URL, class and ids. Every value is kept as a String as
 * received. The statusHeader flag is not read from JSON and serves as local state.
 */
package com.galdelix.westland.myaccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChildrendModelRespone implements Serializable {

    /**
     * Stays null when the reply has no "lists" key, so callers must check before they iterate.
     */
    @SerializedName("lists")
    @Expose
    private ArrayList<Lists> lists = null;

    public ArrayList<Lists> getLists() {
        return lists;
    }

    public void setLists(ArrayList<Lists> lists) {
        this.lists = lists;
    }

    /**
     * Not static, so each entry keeps a reference to its enclosing response, and Java
     * serialization of an entry also writes that enclosing object.
     */
    public class Lists implements Serializable{

        @SerializedName("studentName")
        @Expose
        private String studentName;
        @SerializedName("studentCardID")
        @Expose
        private String studentCardID;
        @SerializedName("enrollDate")
        @Expose
        private String enrollDate;
        @SerializedName("studentProfilUrl")
        @Expose
        private String studentProfilUrl;
        @SerializedName("studentClass")
        @Expose
        private String studentClass;
        /**
         * The key is all lower case "studentid" and must match the reply exactly; a different
         * spelling would leave this field null.
         */
        @SerializedName("studentid")
        @Expose
        private String studentid;

        private boolean  statusHeader = false;

        /**
         * The class id arrives as a String and is kept apart from the studentClass display text.
         */
        @SerializedName("studentClassid")
        @Expose
        private String studentClassid;

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentCardID() {
            return studentCardID;
        }

        public void setStudentCardID(String studentCardID) {
            this.studentCardID = studentCardID;
        }

        public String getEnrollDate() {
            return enrollDate;
        }

        public void setEnrollDate(String enrollDate) {
            this.enrollDate = enrollDate;
        }

        public String getStudentProfilUrl() {
            return studentProfilUrl;
        }

        public void setStudentProfilUrl(String studentProfilUrl) {
            this.studentProfilUrl = studentProfilUrl;
        }

        public String getStudentClass() {
            return studentClass;
        }

        public void setStudentClass(String studentClass) {
            this.studentClass = studentClass;
        }

        public boolean getStatusHeader() {
            return statusHeader;
        }

        public void setStatusHeader(boolean statusHeader) {
            this.statusHeader = statusHeader;
        }

        public String getStudentClassid() {
            return studentClassid;
        }

        public void setStudentClassid(String studentClassid) {
            this.studentClassid = studentClassid;
        }
    }
}
