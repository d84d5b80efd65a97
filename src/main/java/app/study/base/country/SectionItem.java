package app.study.base.country;

import app.country.NameProvider;

/**
 * An entry of a {@link SectionAdapter}; its name decides its letter section.
 */
public abstract class SectionItem implements NameProvider {
}
