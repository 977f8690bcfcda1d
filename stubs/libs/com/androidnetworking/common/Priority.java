// Stand-in for Fast Android Networking (not served here): request priority; it is only recorded.
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
