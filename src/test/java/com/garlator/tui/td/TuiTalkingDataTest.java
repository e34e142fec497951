/*
 * Checks the protobuf classes for the view-stat upload: a record message of thirteen fields and an
 * upload message with a key, a value and a repeated field of those records. The first test reads
 * the descriptors, the second builds an upload, serializes and parses it and compares generated
 * getters, reflection and text output, and the third checks that unset fields cost no bytes.
 */
package com.garlator.tui.td;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;

import org.junit.Test;

/** The view-stat upload format: the rebuilt descriptor and a round trip through the wire format. */
public class TuiTalkingDataTest {

    @Test
    public void descriptorIsBuiltFromTheMessageClassesFields() {
        Descriptor record = TuiTalkingData$TuiViewStatBufferListModel.getDescriptor();
        assertEquals(13, record.getFields().size());
        assertEquals("field7", record.findFieldByNumber(7).getName());
        assertEquals(FieldDescriptor.Type.STRING, record.findFieldByNumber(13).getType());

        Descriptor upload = TuiTalkingData$TuiViewStatBufferModel.getDescriptor();
        FieldDescriptor buffers = upload.findFieldByNumber(TuiTalkingData$TuiViewStatBufferModel.BUFFERS_FIELD_NUMBER);
        assertTrue(buffers.isRepeated());
        // Descriptor equality means the repeated field points at the very record descriptor
        // checked above.
        assertEquals(record, buffers.getMessageType());
        // The full name is the proto package talkingData followed by the message name.
        assertEquals("talkingData.TuiViewStatBufferModel", upload.getFullName());
    }

    @Test
    public void uploadSurvivesTheWireAndReflection() throws Exception {
        TuiTalkingData$TuiViewStatBufferModel upload = TuiTalkingData$TuiViewStatBufferModel.newBuilder()
                .setKey("model")
                .setValue("device-1")
                .addBuffers(TuiTalkingData$TuiViewStatBufferListModel.newBuilder().setField1("event").setField7("apk-9").setField10("4"))
                .addBuffers(TuiTalkingData$TuiViewStatBufferListModel.newBuilder().setField1("download").setField13("中文"))
                .build();
        // Two records go in: the first sets fields 1, 7 and 10, the second fields 1 and 13, the
        // latter with non-ASCII text.
        byte[] bytes = upload.toByteArray();

        TuiTalkingData$TuiViewStatBufferModel parsed = TuiTalkingData$TuiViewStatBufferModel.parseFrom(bytes);
        // Messages compare by field values, so the parsed copy equals the original only if the
        // key, the value and both records survive.
        assertEquals(upload, parsed);
        assertEquals("device-1", parsed.getValue());
        assertEquals(2, parsed.getBuffersCount());
        assertEquals("apk-9", parsed.getBuffers(0).getField7());
        // has-methods tell a field that was set from one that was not: field10 was set to "4" and
        // field2 never was, and reading the unset string gives the empty default, not null.
        assertTrue(parsed.getBuffers(0).hasField10());
        assertFalse(parsed.getBuffers(0).hasField2());
        assertEquals("", parsed.getBuffers(0).getField2());
        // Strings go on the wire as UTF-8, so the two Chinese characters take three bytes each and
        // must come back unchanged.
        assertEquals("中文", parsed.getBuffers(1).getField13());

        // The reflection path (field accessor tables) agrees with the generated getters.
        FieldDescriptor field7 = TuiTalkingData$TuiViewStatBufferListModel.getDescriptor().findFieldByName("field7");
        // getField goes through the descriptor and the class's accessor table, not the generated
        // getter, so a mismatch between the two shows up here.
        assertEquals("apk-9", parsed.getBuffers(0).getField(field7));
        // Text format writes a set string field as name: "value".
        assertTrue(parsed.toString().contains("field7: \"apk-9\""));

        // A builder made from the message edits a copy only.
        TuiTalkingData$TuiViewStatBufferModel changed = parsed.toBuilder().clearBuffers().setKey("k2").build();
        assertEquals(0, changed.getBuffersCount());
        assertEquals(2, parsed.getBuffersCount());
    }

    @Test
    public void unsetFieldsAreNotWritten() {
        // An empty message writes nothing at all, not even defaults. In the next check, field 1's
        // key is (1 << 3) | 2 = 10, a single byte, because strings use wire type 2.
        assertEquals(0, TuiTalkingData$TuiViewStatBufferModel.newBuilder().build().getSerializedSize());
        // field 1, length 1, "a": three bytes
        assertEquals(3, TuiTalkingData$TuiViewStatBufferListModel.newBuilder().setField1("a").build().toByteArray().length);
    }
}
