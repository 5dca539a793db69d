// Stand-in for the host platform's named action.
package gama.gaml.compilation;

public record GamaHelper(String name, Class<?> skill, AbstractGamlAdditions.IGamaHelper code) {}
