package unnamed;

/** Key and value kinds of a map field's entries, with the field type number they encode as. */
public enum FieldType {
    STRING(8),
    MESSAGE(9);

    final int typeNumber;

    FieldType(int typeNumber) {
        this.typeNumber = typeNumber;
    }
}
