/*
 * Reads a multipart request body from a stream and saves one part's content to a file. saveTo
 * consumes the body in a fixed order: a boundary and a first part's header and value lines, then a
 * second boundary and that part's headers, then the content up to the next CRLF-plus-boundary
 * delimiter, and finally whatever remains of the declared length. bytesRead counts every byte
 * taken from input, so writeToFile and skipRemaining can work out how much of contentLength is
 * left. The single buffer is shared by boundary reads, header-line assembly, bulk copying and
 * draining.
 */
package com.brivivan.server.http.handlers;

import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FileUpload {

    /**
     * Captures name="value" pairs from a header line. For example, form-data; name="file";
     * filename="a.txt" gives name→file and filename→a.txt. Values cannot contain quotes, ';' or
     * '='.
     */
    private static final Pattern FIELD_PATTERN = Pattern.compile("([^\\s;=]+?)=\"([^\";=]+?)\"");

    private DataInputStream input = null;

    private long contentLength = 0;

    private byte[] boundary = null;

    private int bytesRead = 0;

    private byte[] buffer = null;

    private static final int BUFFER_SIZE = 100 * 1024;

    /**
     * Bytes of the declared length held back from bulk copying, so the closing delimiter is always
     * scanned byte by byte in writeUntilBoundary rather than copied into the file.
     */
    private static final int BOUNDARY_RESERVE_SIZE = 200;
    
    public FileUpload(java.io.InputStream in, byte[] boundary, long contentLength) {
        buffer = new byte[BUFFER_SIZE];
        // Wraps the stream only when needed, because readByte is required from a DataInputStream.
        this.input = in instanceof DataInputStream ? (DataInputStream) in : new DataInputStream(in);
        this.boundary = boundary;
        this.contentLength = contentLength;
    }

    public final String saveTo(String savePath) throws IOException {
        if (TextUtils.isEmpty(savePath)) {
            throw new IOException("save_path == null");
        }
        
        matchesBoundary(); // boundary
        readCrlf(); // crlf
        HashMap<String, String> fields = parseFields(); // parse fields
        readCrlf(); // crlf
        String content_type = readLine(); // content type
        matchesBoundary();
        readCrlf(); //crlf
        fields = parseFields();
        content_type = readLine();
        readCrlf(); //crlf
        writeToFile(savePath); // save to file
        skipRemaining();
        return savePath;
    }

    private void skipRemaining() throws IOException {
        // Reads and discards the rest of contentLength so the whole body is consumed. It stops
        // early if the stream ends.
        long remain = contentLength - bytesRead;
        int read = 0;
        while(remain > 0){
            read = input.read(buffer, 0, remain < BUFFER_SIZE ? (int)remain : BUFFER_SIZE);
            if(read < 0){
                break;
            }
            remain -= read;
        }
    }
    /**
     * Writes bytes to stream until CR LF plus the boundary has been read; the delimiter itself is
     * consumed but not written. idx counts matched delimiter bytes, and on a mismatch the partly
     * matched prefix is written back as content. Example with boundary "--B": the input x CR LF -
     * y writes x, then on y writes CR LF - followed by y.
     */
    private void writeUntilBoundary(OutputStream stream) throws IOException{
        byte[] b_tmp = new byte[this.boundary.length + 2];
        b_tmp[0] = 0x0D; // CR
        b_tmp[1] = 0x0A; // LF
        System.arraycopy(boundary, 0, b_tmp, 2, boundary.length);
        
        int idx = 0;
        byte b = 0;
        while(true){
            b = readByte();
            if(b == b_tmp[idx]){
                idx++;
                if(idx == b_tmp.length){
                    break;
                }
            } else {
                for(int i = 0; i < idx; i++){
                    stream.write(b_tmp[i]);
                }
                // a CR may start the delimiter again
                if(b == b_tmp[0]){
                    idx = 1;
                } else {
                    stream.write(b);
                    idx = 0;
                }
            }
        }
    }
    
    private byte readByte() throws IOException{
        byte b = this.input.readByte();
        bytesRead++;
        return b;
    }
    
    /**
     * Copies in two phases: whole buffers while more than BUFFER_SIZE plus the reserve remains,
     * then one read that stops at the reserve. Example, if each read fills its request: with
     * 250,000 bytes left, two reads of 102,400 leave 45,200, then a read of 45,000 leaves 200 for
     * writeUntilBoundary.
     */
    private void writeToFile(String path) throws IOException {
        FileOutputStream stream = new FileOutputStream(path);
        while(contentLength - bytesRead > BUFFER_SIZE + BOUNDARY_RESERVE_SIZE){
            int read_len = input.read(buffer);
            if(read_len <= 0 ){
                break;
            }else{
                bytesRead += read_len;
                stream.write(buffer, 0, read_len);
            }
        }
        
        if((contentLength - bytesRead) - BOUNDARY_RESERVE_SIZE > 0){
            int read_len = input.read(buffer, 0, (int)((contentLength-bytesRead) - BOUNDARY_RESERVE_SIZE));
            stream.write(buffer, 0, read_len);
            bytesRead += read_len;
        }

        // Compare the content buffer with boundary
        writeUntilBoundary(stream);
 
        stream.close();
    }

    /**
     * Checks if the data available to input stream matches the boundary.
     * 
     * @return true if boundary is matched
     */
    private boolean matchesBoundary() throws IOException {
        // Reads as many bytes as the boundary has into the start of the shared buffer, adds the
        // count to bytesRead and compares byte by byte.
        int len = this.boundary.length;
        bytesRead += input.read(this.buffer, 0, len);
        byte[] b_1 = this.buffer;
        byte[] b_2 = boundary;

        assert (b_1.length >= len && b_2.length >= len);
        for (int i = 0; i < len; i++) {
            if (b_1[i] != b_2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Grab Carriage Return and line feed.
     * 
     * @return true if has crlf
     */
    private boolean readCrlf() throws IOException {
        // Always consumes exactly two bytes, whatever they are, and counts both. It returns true
        // only for CR followed by LF.
        byte b1 = this.input.readByte();
        bytesRead ++;
        byte b2 = this.input.readByte();
        bytesRead ++;
        return (b1 == 0x0D && b2 == 0x0A);
    }

    /**
     * check is byte array starts with
     */
    static private boolean startsWithBytes(byte[] a, byte[] b, int len) {
        assert (a.length >= len && b.length >= len);
        for (int i = 0; i < len; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * parse fields.
     */
    private HashMap<String, String> parseFields() throws IOException {
        String line = readLine();
        Matcher m = FIELD_PATTERN.matcher(line);
        HashMap<String, String> data = new HashMap<String, String>();
        while (m.find()) {
            data.put(m.group(1), m.group(2));
        }
        return data;
    }

    /**
     * read line.
     */
    private String readLine() throws IOException {
        // Collects bytes into the shared buffer up to LF, drops one trailing CR and decodes the
        // rest as UTF-8. A line holding only CR LF returns null.
        int i = 0;
        byte b = 0x0D;
        while ((b = readByte()) != 0x0A) {
            buffer[i++] = b;
        }
        if (i == 1 && buffer[0] == 0x0D) {
            return null;
        }
        if (buffer[i - 1] == 0x0D) {
            i--;
        }
        return new String(buffer, 0, i, "utf-8");
    }

}
