/*
 * Plain ErrorInfo implementation that stores a category enum, a description and an argument array
 * exactly as given.
 */
package ads.scar;

public class ScarBaseError implements ErrorInfo{
    public String _description;
    public Object[] _errorArguments;
    private Enum _errorCategory;

    public ScarBaseError(Enum<?> errorCategory, String description, Object... errorArguments) {
        this._errorCategory = errorCategory;
        this._description = description;
        this._errorArguments = errorArguments;
    }

    /**
     * The code is fixed at -1 and the domain is null at this level; ScarAdError overrides
     * getDomain.
     */
    public int getCode() {
        return -1;
    }

    public String getDescription() {
        return this._description;
    }

    public String getDomain() {
        return null;
    }

    public Object[] getErrorArguments() {
        return this._errorArguments;
    }

    public Enum<?> getErrorCategory() {
        return this._errorCategory;
    }
}
