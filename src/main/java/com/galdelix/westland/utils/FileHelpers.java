/*
 * Reads and writes whole files with Okio, and has an object mode that uses Java serialization.
 * Every write first creates missing parent directories through checkAndCreateFolder, then replaces
 * any existing file content. Every read loads the entire file into memory. writeJson and readJson
 * must be called with the same isSerialized flag for a given file, because one mode stores
 * serialized object bytes and the other stores plain UTF-8 text.
 */
package com.galdelix.westland.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.json.JSONException;

public class FileHelpers{

    public static void write(File filePath, String stringData) throws IOException {
        checkAndCreateFolder(filePath);
        BufferedSink sink = Okio.buffer(Okio.sink(filePath));
        sink.writeUtf8(stringData);
        sink.close();
    }

    /**
     * Copies the stream until it reports end of data.
     */
    public static void write(File filePath, InputStream inputStreamData) throws IOException {
        checkAndCreateFolder(filePath);
        BufferedSink sink = Okio.buffer(Okio.sink(filePath));
        sink.writeAll(Okio.source(inputStreamData));
        sink.close();
    }
    
    public static void write(File filePath, Source sourceData) throws IOException {
        checkAndCreateFolder(filePath);
        BufferedSink sink = Okio.buffer(Okio.sink(filePath));
        sink.writeAll(sourceData);
        sink.close();
    }

    public static void write(File filePath, byte[] byteData) throws IOException {
        checkAndCreateFolder(filePath);
        BufferedSink sink = Okio.buffer(Okio.sink(filePath));
        sink.write(byteData);
        sink.close();
    }

    /**
     * Decodes the whole file as UTF-8; the finally block closes the source even when reading
     * throws.
     */
    public static String read(File filePath) throws IOException {
        BufferedSource source = Okio.buffer(Okio.source(filePath));
        try {
            return source.readUtf8();
        } finally {
            source.close();
        }
    }

    public static byte[] readBytes(File filePath) throws IOException {
        BufferedSource source = Okio.buffer(Okio.source(filePath));
        try {
            return source.readByteArray();
        } finally {
            source.close();
        }
    }

    /**
     * With isSerialized, data must implement Serializable or writeObject throws
     * NotSerializableException; otherwise data.toString() is written, so a JSONObject is stored as
     * its JSON text.
     */
    public static void writeJson(File filePath, Object data, boolean isSerialized) throws IOException {
        checkAndCreateFolder(filePath);
        if(isSerialized){
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);

            objectOutputStream.writeObject(data);
            objectOutputStream.close();
            fileOutputStream.close();
        }else {
            BufferedSink sink = Okio.buffer(Okio.sink(filePath));
            sink.writeUtf8(data.toString());
            sink.close();
        }
    }

    /**
     * The cast to T is unchecked. In text mode the value is always a String, so asking for any
     * other type fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readJson(File filePath, boolean isSerialized) throws IOException, JSONException, ClassNotFoundException {
        if(isSerialized){
            FileInputStream fileInputStream = new FileInputStream(filePath);
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);

            Object object = objectInputStream.readObject();
            objectInputStream.close();
            fileInputStream.close();
            return (T) object;
        }else {
            BufferedSource source = Okio.buffer(Okio.source(filePath));
            String jsonData = source.readUtf8();
            source.close();
            return (T) jsonData;
        }
    }

    /**
     * filePath must have a parent component, because getParentFile returns null for a bare name
     * such as new File("a.txt"). If mkdirs fails, the error shows up later, when opening the file
     * for writing throws.
     */
    public static void checkAndCreateFolder(File filePath)
    {
        File parent = filePath.getParentFile();
        if (!parent.exists()){
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
    }

}
