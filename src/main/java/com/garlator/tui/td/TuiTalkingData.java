package com.garlator.tui.td;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.DescriptorValidationException;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * The view-stat upload format, protobuf 2.x. The file descriptor is built from the message
 * classes' own fields (their field numbers, types and accessor names); nothing else is in it:
 *
 * <pre>
 * package talkingData;
 * message TuiViewStatBufferListModel {     // one view record
 *   optional string field1 = 1; ... optional string field13 = 13;
 * }
 * message TuiViewStatBufferModel {         // one upload
 *   optional string key = 1;
 *   optional string value = 2;
 *   repeated TuiViewStatBufferListModel buffers = 3;
 * }
 * </pre>
 */
public final class TuiTalkingData {
    static Descriptor modelDescriptor;
    static FieldAccessorTable modelFieldAccessorTable;
    static Descriptor listDescriptor;
    static FieldAccessorTable listFieldAccessorTable;
    static FileDescriptor fileDescriptor;

    private TuiTalkingData() {
    }

    public static FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Label label,
            FieldDescriptorProto.Type type, String typeName) {
        FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder()
                .setName(name).setNumber(number).setLabel(label).setType(type);
        if (typeName != null) {
            field.setTypeName(typeName);
        }
        return field.build();
    }

    // Builds the file descriptor, then binds the message descriptors and their accessor tables.
    static {
        DescriptorProto.Builder record = DescriptorProto.newBuilder().setName("TuiViewStatBufferListModel");
        String[] recordNames = new String[13];
        for (int number = 1; number <= 13; number++) {
            record.addField(field("field" + number, number, FieldDescriptorProto.Label.LABEL_OPTIONAL,
                    FieldDescriptorProto.Type.TYPE_STRING, null));
            recordNames[number - 1] = "Field" + number;
        }
        DescriptorProto upload = DescriptorProto.newBuilder().setName("TuiViewStatBufferModel")
                .addField(field("key", 1, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("value", 2, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING, null))
                .addField(field("buffers", 3, FieldDescriptorProto.Label.LABEL_REPEATED, FieldDescriptorProto.Type.TYPE_MESSAGE,
                        ".talkingData.TuiViewStatBufferListModel"))
                .build();
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("TuiTalkingData.proto")
                .setPackage("talkingData")
                .addMessageType(record)
                .addMessageType(upload)
                .build();
        try {
            fileDescriptor = FileDescriptor.buildFrom(file, new FileDescriptor[0]);
        } catch (DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        modelDescriptor = fileDescriptor.getMessageTypes().get(0);
        modelFieldAccessorTable = new FieldAccessorTable(modelDescriptor, recordNames);
        listDescriptor = fileDescriptor.getMessageTypes().get(1);
        listFieldAccessorTable = new FieldAccessorTable(listDescriptor, new String[]{"Key", "Value", "Buffers"});
    }
}
