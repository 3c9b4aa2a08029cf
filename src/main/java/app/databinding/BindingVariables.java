/*
 * Holds variable id 26, which CodeOfConductDialogBinding.setVariable accepts for its view model.
 */
package app.databinding;

public final class BindingVariables {
    public static final Integer codeOfConductVariableId = 26;
}
