package unnamed;

/** An enum of a lite message, known by its wire number. */
public interface EnumLite {
    int getNumber();
}
