package br.com.velvanix.repository;

import br.com.velvanix.repository.property.RepositoryProperty;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;

/**
 * Anotação habilita vários recursos, como:
 * 
 * - Auto-configuration;
 * - Scan de componentes;
 * - Registro propriedades extras de configuração.
 */
@SpringBootApplication
@EnableConfigurationProperties(RepositoryProperty.class)
public class RepositoryApplication {

	/** Constante referente a path pacote principal. */
	public static final String pathPackage = "br.com.velvanix.repository";

}
