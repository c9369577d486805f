package br.com.velvanix.repository.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Runtime-retained CDI qualifier: injection points choose a repository implementation by its
 * QualifierType value.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.TYPE, ElementType.METHOD })
public @interface RepositoryType {

    QualifierType value();

    public static enum QualifierType {
	LOCAL, REMOTE, AMAZON_S3
    }

}
